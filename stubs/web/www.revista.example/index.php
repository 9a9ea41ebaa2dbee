<?xml version="1.0" encoding="utf-8"?>
<rss version="2.0">
  <channel>
    <title>Revista Autos - Industria</title>
    <link>http://www.revista.example/</link>
    <description>Noticias de la industria</description>
    <item>
      <title>Nueva planta de ensamble en el norte</title>
      <link>http://www.revista.example/noticias/planta-ensamble</link>
      <description>La planta producirá cien mil unidades al año.</description>
    </item>
    <item>
      <title>Crecen las ventas de autos eléctricos</title>
      <link>http://www.revista.example/noticias/ventas-electricos</link>
      <description>Las ventas subieron un veinte por ciento en el trimestre.</description>
    </item>
  </channel>
</rss>

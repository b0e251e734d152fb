-- Sample rows for the database stand-in (oracle.jdbc.driver.OracleDriver), loaded after
-- mycotestdb-schema.sql: the start of glycolysis (D-Glucose -> D-Fructose 1,6-bisphosphate)
-- in Mycoplasma pneumoniae M129 and Escherichia coli K12, with its compounds, enzymes,
-- proteins, gene, genome, organisms, and expression and 2-D gel data for the Analysis window.
-- Ids of names (METABIOCHEMOBJID): compounds 100+id, reactions 200+id, pathway 301,
-- organisms 401-402, strains 411-413, EC classes 501-509, genes 601-604.

SET SCHEMA MYCOTESTDB;

INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES
(101, 'D-Glucose', 'Recommended'), (101, 'Glc', 'Abbreviation'), (101, 'Dextrose', 'Synonym'),
(102, 'ATP', 'Recommended'), (103, 'ADP', 'Recommended'),
(104, 'D-Glucose 6-phosphate', 'Recommended'), (105, 'D-Fructose 6-phosphate', 'Recommended'),
(106, 'Mg2+', 'Recommended'), (107, 'Hexose', 'Recommended'),
(108, 'Hexokinase', 'Recommended'), (108, 'MP012', 'Synonym'),
(109, 'Glucose-6-phosphate isomerase', 'Recommended'),
(110, 'Chromosome fragment 1', 'Recommended'),
(111, 'Glycine', 'Recommended'), (111, 'Gly', 'Abbreviation'),
(112, 'L-Alanine', 'Recommended'), (112, 'Ala', 'Abbreviation'),
(113, 'Hexokinase dimer', 'Recommended'),
(115, 'D-Fructose 1,6-bisphosphate', 'Recommended'),
(201, 'Glucose phosphorylation', 'Recommended'),
(202, 'Glucose-6-phosphate isomerisation', 'Recommended'),
(203, 'Fructose-6-phosphate phosphorylation', 'Recommended'),
(204, 'Glucose phosphorylation in E. coli', 'Recommended'),
(301, 'Glycolysis', 'Recommended'),
(401, 'Mycoplasma pneumoniae', 'Recommended'), (402, 'Escherichia coli', 'Recommended'),
(411, 'M129', 'Recommended'), (412, 'K12', 'Recommended'),
(501, 'Transferases', 'Recommended'),
(502, 'Transferring phosphorus-containing groups', 'Recommended'),
(503, 'Phosphotransferases with an alcohol group as acceptor', 'Recommended'),
(504, 'hexokinase', 'Recommended'), (504, 'glucokinase', 'Synonym'),
(505, '6-phosphofructokinase', 'Recommended'),
(506, 'Isomerases', 'Recommended'),
(507, 'Intramolecular oxidoreductases', 'Recommended'),
(508, 'Interconverting aldoses and ketoses', 'Recommended'),
(509, 'glucose-6-phosphate isomerase', 'Recommended'),
(601, 'hxk', 'Recommended'), (601, 'MP012', 'Synonym');

INSERT INTO COMPOUND VALUES
(1, 101, 'Molecule', 'KEGG C00031', '50-99-7'), (2, 102, 'Molecule', 'KEGG C00002', '56-65-5'),
(3, 103, 'Molecule', 'KEGG C00008', '58-64-0'), (4, 104, 'Molecule', 'KEGG C00092', '56-73-5'),
(5, 105, 'Molecule', 'KEGG C00085', '643-13-0'), (6, 106, 'AtomicIon', 'KEGG C00305', '7439-95-4'),
(7, 107, 'GeneralCompound', NULL, NULL), (8, 108, 'ProteinPeptide', 'M129', NULL),
(9, 109, 'ProteinPeptide', 'M129', NULL), (10, 110, 'GenomeFragment', 'M129', NULL),
(11, 111, 'Molecule', 'KEGG C00037', '56-40-6'), (12, 112, 'Molecule', 'KEGG C00041', '56-41-7'),
(13, 113, 'ComplexCompound', NULL, NULL), (15, 115, 'Molecule', 'KEGG C00354', '488-69-7');
INSERT INTO ATOMICION VALUES (6, 2, -2.37);
INSERT INTO COMPLEXCOMPOUND VALUES (13, 2, 8);
INSERT INTO SMILES VALUES (1, 'OC[C@H]1OC(O)[C@H](O)[C@@H](O)[C@@H]1O');
INSERT INTO ATOM VALUES (1, 'C'), (2, 'H'), (3, 'O');
INSERT INTO MOLECULECOMPONENT VALUES (1, 1, 6), (1, 2, 12), (1, 3, 6);
INSERT INTO COMPOUNDCLASSIFICATION VALUES (1, 7);
INSERT INTO MEASUREDVALUE VALUES (101, 'MW', 180.16, 'g/mol'), (108, 'MW', 52000, 'Da'),
(108, 'Isoelectric Point', 5.6, 'pH');
INSERT INTO MACROMOLECULE VALUES (8, 1, 'MKKLLIAGAGAAGLIAG'), (9, 1, 'MSLKNAGGLAAG'), (10, 1, 'ATGAAAAAACTGCTGATTGCGTAA');
INSERT INTO PROTEINPEPTIDE VALUES (8, 1, 'Gly 2, Ala 3', 'Hexokinase family'),
(9, 1, 'Gly 4, Ala 3', 'GPI family');
INSERT INTO BUILDBLOCK VALUES (8, 11, 2), (8, 12, 3);

INSERT INTO REACTION VALUES (1, 201, 'irreversible'), (2, 202, 'reversible'), (3, 203, 'irreversible'),
(4, 204, 'irreversible');
-- main compounds share the COREACTIONID of REACTPATHREP; ATP and ADP have another one
INSERT INTO GENREACTIONCOMPROLE VALUES
(1, 1, 1, 'Substrate', 1), (1, 4, 1, 'Product', 1), (1, 2, 2, 'Substrate', 1), (1, 3, 2, 'Product', 1),
(2, 4, 3, 'Substrate', 1), (2, 5, 3, 'Product', 1),
(3, 5, 4, 'Substrate', 1), (3, 15, 4, 'Product', 1), (3, 2, 5, 'Substrate', 1), (3, 3, 5, 'Product', 1),
(4, 1, 6, 'Substrate', 1), (4, 4, 6, 'Product', 1), (4, 2, 7, 'Substrate', 1), (4, 3, 7, 'Product', 1);
INSERT INTO SUBSUPERREACTIONREL VALUES (2, 1);
INSERT INTO CATALYTICREACTION VALUES (1, 8, 1), (2, 9, 1), (3, 8, 2), (4, 8, 2);
INSERT INTO CATALYTICREACTIONREGULATOR VALUES (1, 8, 6, 'Activator'), (1, 8, 6, 'Aktivator'),
(3, 8, 3, 'Inhibitor'), (3, 8, 3, 'Inhibitors');

INSERT INTO BIOCHEMPATH VALUES (1, 301);
INSERT INTO REACTPATHREP VALUES (1, 1, 1), (1, 2, 3), (1, 3, 4), (1, 4, 6);
INSERT INTO BIOCHEMPATHCLASS VALUES (1, 'Carbohydrate metabolism');
INSERT INTO BIOCHEMPATHCLASSREL VALUES (1, 1);

INSERT INTO ECCLASSIFICATION VALUES
('2', 501, 1, NULL, 'Transferases'),
('2.7', 502, 2, '2', 'Transferring phosphorus-containing groups'),
('2.7.1', 503, 3, '2.7', 'Phosphotransferases with an alcohol group as acceptor'),
('2.7.1.1', 504, 4, '2.7.1', 'ATP + D-hexose = ADP + D-hexose 6-phosphate'),
('2.7.1.11', 505, 4, '2.7.1', 'ATP + D-fructose 6-phosphate = ADP + D-fructose 1,6-bisphosphate'),
('5', 506, 1, NULL, 'Isomerases'),
('5.3', 507, 2, '5', 'Intramolecular oxidoreductases'),
('5.3.1', 508, 3, '5.3', 'Interconverting aldoses and ketoses'),
('5.3.1.9', 509, 4, '5.3.1', 'D-glucose 6-phosphate = D-fructose 6-phosphate');
INSERT INTO ENZREACTION VALUES (1, '2.7.1.1'), (2, '5.3.1.9'), (3, '2.7.1.11'), (4, '2.7.1.1');
INSERT INTO ACTSASENZYME VALUES (8, '2.7.1.1'), (9, '5.3.1.9');

INSERT INTO ORGANISM VALUES (1, 401, 'Bacteria; Tenericutes; Mollicutes', '0.2 um', '6 h', 1),
(2, 402, 'Bacteria; Proteobacteria; Gammaproteobacteria', '2 um', '20 min', 2);
INSERT INTO INDIVIDORGANISM VALUES (1, 1, 411), (2, 2, 412);
-- a genus names the id of each of its levels (family, order, class, division), like its kingdom's
INSERT INTO ORGANISMGENUS VALUES (1, 1, 'Mycoplasma', 1, 1, 1, 1), (2, 1, 'Escherichia', 2, 2, 2, 2);
INSERT INTO ORGANISMFAMILY VALUES (1, 'Mycoplasmataceae'), (2, 'Enterobacteriaceae');
INSERT INTO ORGANISMORDER VALUES (1, 'Mycoplasmatales'), (2, 'Enterobacterales');
INSERT INTO ORGANISMCLASS VALUES (1, 'Mollicutes'), (2, 'Gammaproteobacteria');
INSERT INTO ORGANISMDIVISION VALUES (1, 'Tenericutes'), (2, 'Proteobacteria');
INSERT INTO ORGANISMKINGDOM VALUES (1, 'Bacteria');

INSERT INTO GENOME VALUES (1, 1, 'ATGAAAAAACTGCTGATTGCGTAA', 24, 10, 3, 5, 6);
INSERT INTO GENOMEFRAG VALUES (10, 1, 1, 110, 1, 24, 'DNA', 'double', 'none', 'chromosome');
INSERT INTO GENE VALUES (10, 601, 10, 1, 24, 1, 'protein coding', 'hexokinase', 'ATGAAAAAACTGCTGATTGCGTAA');
INSERT INTO PROTEINGENEREL VALUES (8, 10);

-- experiment 1 of M129 (menu 3201, image MP3201.tif) and the 2-D gel MP381 (MP381.tif)
INSERT INTO LABUSER.EXPRESSIONANALYSISSPOT VALUES ('MP32', 1, 60, 50, 1, 'A', 1), ('MP32', 1, 120, 50, 1, 'A', 2);
INSERT INTO LABUSER.EXPRESSIONANALYSISGENE VALUES ('12', 1, 'A', 1), ('13', 1, 'A', 2);
INSERT INTO LABUSER.EXPRESSIONANALYSISIMAGES VALUES ('MP32', 1, 1, 'images/MP3201.tif'), ('MP381', 1, 1, 'images/MP381.tif');
-- the code uses every second row of a match
INSERT INTO LABUSER.ELECTROPHORESIS2DSPOT VALUES (1, 200, 160), (1, 200, 160);
INSERT INTO LABUSER.ELECTROPHORESISPROTEIN VALUES (1, '12');
INSERT INTO LABUSER.ELECTROPHORESISPROTPROOF VALUES ('12', 'hexokinase');

INSERT INTO DATAUSER.EXPRESSIONANALYSISSPOT VALUES ('MP32', 1, 60, 50, 1, 'A', 1, 0, 0), ('MP32', 1, 120, 50, 1, 'A', 2, 0, 1);
INSERT INTO DATAUSER.EXPRESSIONANALYSISGENE VALUES ('12', 1, 'A', 1, 120.5, 3500.25, 85.5, 0, 1, 'MP32'),
('13', 1, 'A', 2, 118, 820, 20.5, 0, 1, 'MP32');
INSERT INTO DATAUSER.EXPRESSIONANALYSISGENEPOSITION VALUES ('ORFMP12', 1000, 1900, '+', 'MP012', 1200, 1260, 60),
('ORFMP13', 2000, 2600, '+', 'MP013', 2100, 2160, 60);
INSERT INTO DATAUSER.EXPRESSIONANALYSISORIGINALDATA VALUES
('MP3201', 1, 'A', 1, 3620.5, 3900, 4100, 3580.25, 3850, 4050, 120.5, 130, 110),
('MP3201', 1, 'A', 2, 820, 900, 950, 790.5, 870, 930, 118, 128, 105);
INSERT INTO DATAUSER.ELECTROPHORESISPROTPROOF VALUES ('MPN012', '12', 'yes', 'hexokinase', 'glycolysis', 'yes');

INSERT INTO HELLA.ELECTROPHORESISPROTEIN VALUES (1, '12', 1500.5, 0.85, 120, 5.6, 52000);
INSERT INTO HELLA.ELECTROPHORESIS2DSPOT VALUES (1, 200, 160), (1, 200, 160);

INSERT INTO EXPRESSION.EXPRESSIONANALYSISGENE VALUES ('MPN012', 'ORFMP12', 3500.25, 85.5);
INSERT INTO EXPRESSION.EXPRESSIONANALYSISNOMENCLATURE VALUES ('ORFMP12');

-- Browsing: an alternative name of the pathway; a gene of K12 whose name, like the
-- gene names GeneView expects (three-character prefix and number), is also a name of its protein
INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES
(301, 'Embden-Meyerhof pathway', 'Synonym'), (116, 'K12 chromosome fragment', 'Recommended'),
(117, 'PfkA', 'Recommended'), (117, 'ECK3908', 'Synonym'), (602, 'ECK3908', 'Recommended'), (602, 'pfkA', 'Synonym');
INSERT INTO COMPOUND VALUES (16, 116, 'GenomeFragment', 'K12', NULL), (17, 117, 'ProteinPeptide', 'K12', NULL);
INSERT INTO MACROMOLECULE VALUES (16, 2, 'ATGATTAAGAAAATCGGTGTG'), (17, 2, 'MIKKIGVLTSGG');
INSERT INTO PROTEINPEPTIDE VALUES (17, 2, 'Gly 3', 'PFK family');
INSERT INTO GENOME VALUES (2, 2, 'ATGATTAAGAAAATCGGTGTG', 21, 8, 1, 6, 6);
INSERT INTO GENOMEFRAG VALUES (16, 2, 2, 116, 1, 21, 'DNA', 'double', 'none', 'chromosome');
INSERT INTO GENE VALUES (16, 602, 16, 1, 21, 1, 'protein coding', '6-phosphofructokinase', 'ATGATTAAGAAAATCGGTGTG');
INSERT INTO PROTEINGENEREL VALUES (17, 16);

-- Experimental data: every experiment of the Analysis menu (3201 ... 4305) has an image
-- (images/MP<id>.tif: the spot grid of MP3201.tif shifted by DX, DY), two spots of ORF 12 (plate 1,
-- A, 1, patterns 0/0 and 1/1; ORF_F finds a spot by its position alone, so positions differ between
-- experiments), its signal and its original data row. 3201 gets the second spot of A 1.
INSERT INTO LABUSER.EXPRESSIONANALYSISSPOT VALUES ('MP32', 1, 60, 100, 1, 'A', 1);
INSERT INTO DATAUSER.EXPRESSIONANALYSISSPOT VALUES ('MP32', 1, 60, 100, 1, 'A', 1, 1, 1);
CREATE TABLE EXPERIMENTSHIFT (IO VARCHAR(20), E INTEGER, DX INTEGER, DY INTEGER);
INSERT INTO EXPERIMENTSHIFT VALUES ('MP32', 2, 2, 1), ('MP32', 3, 4, 2), ('MP32', 4, 6, 3), ('MP32', 5, 8, 4),
('MP32', 6, 10, 5), ('MP37', 1, 12, 6), ('MP37', 2, 14, 7), ('MP37', 3, 16, 8), ('MP37', 4, 18, 9),
('MP43', 1, 20, 10), ('MP43', 2, 22, 11), ('MP43', 3, 24, 12), ('MP43', 4, 26, 13), ('MP43', 5, 28, 14);
INSERT INTO LABUSER.EXPRESSIONANALYSISIMAGES SELECT IO, 1, E, 'images/' || IO || '0' || E || '.tif' FROM EXPERIMENTSHIFT;
INSERT INTO LABUSER.EXPRESSIONANALYSISSPOT SELECT IO, E, 60 + DX, 50 + DY, 1, 'A', 1 FROM EXPERIMENTSHIFT
UNION ALL SELECT IO, E, 60 + DX, 100 + DY, 1, 'A', 1 FROM EXPERIMENTSHIFT;
INSERT INTO DATAUSER.EXPRESSIONANALYSISSPOT SELECT IO, E, 60 + DX, 50 + DY, 1, 'A', 1, 0, 0 FROM EXPERIMENTSHIFT
UNION ALL SELECT IO, E, 60 + DX, 100 + DY, 1, 'A', 1, 1, 1 FROM EXPERIMENTSHIFT;
INSERT INTO DATAUSER.EXPRESSIONANALYSISGENE SELECT '12', 1, 'A', 1, 100 + E, 3000 + 100 * DX, 80 + DY, 0, E, IO
FROM EXPERIMENTSHIFT;
INSERT INTO DATAUSER.EXPRESSIONANALYSISORIGINALDATA SELECT IO || '0' || E, 1, 'A', 1, 3600 + 100 * DX, 3900, 4100,
3580 + 100 * DX, 3850, 4050, 100 + E, 130, 110 FROM EXPERIMENTSHIFT;
DROP TABLE EXPERIMENTSHIFT;
-- Query Data: a second gene, so that the table has an order to sort
INSERT INTO EXPRESSION.EXPRESSIONANALYSISGENE VALUES ('MPN013', 'ORFMP13', 820, 20.5);
INSERT INTO EXPRESSION.EXPRESSIONANALYSISNOMENCLATURE VALUES ('ORFMP13');

-- Compound classification: a class above Hexose, so that the classification has a second level up
INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES (118, 'Monosaccharide', 'Recommended');
INSERT INTO COMPOUND VALUES (18, 118, 'GeneralCompound', NULL, NULL);
INSERT INTO COMPOUNDCLASSIFICATION VALUES (7, 18);

-- Queries: the gene of Glucose-6-phosphate isomerase, so that every catalyst of the pathway has a gene
-- (MP013: the ORF of the second spot of experiment 3201)
INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES
(119, 'Chromosome fragment 2', 'Recommended'), (603, 'pgi', 'Recommended'), (603, 'MP013', 'Synonym');
INSERT INTO COMPOUND VALUES (19, 119, 'GenomeFragment', 'M129', NULL);
INSERT INTO MACROMOLECULE VALUES (19, 1, 'ATGTCTTTAAAAAATGCT');
INSERT INTO GENOMEFRAG VALUES (19, 1, 1, 119, 25, 42, 'DNA', 'double', 'none', 'chromosome');
INSERT INTO GENE VALUES (19, 603, 19, 25, 42, 1, 'protein coding', 'glucose-6-phosphate isomerase', 'ATGTCTTTAAAAAATGCT');
INSERT INTO PROTEINGENEREL VALUES (9, 19);

-- Genes: a second gene on the K12 chromosome fragment, so that a gene's id differs from its fragment's id
INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES (604, 'pfkB', 'Recommended');
INSERT INTO GENE VALUES (20, 604, 16, 10, 21, 1, 'protein coding', '6-phosphofructokinase II', 'AAAATCGGTGTG');

-- Experimental data: the data rows of an experiment with a two-digit number (MP3210), and a
-- protein of the 2-D gel (match 2) that has no spot
INSERT INTO DATAUSER.EXPRESSIONANALYSISORIGINALDATA VALUES
('MP3210', 1, 'A', 1, 3710.5, 3900, 4100, 3690, 3850, 4050, 110, 130, 110);
INSERT INTO HELLA.ELECTROPHORESISPROTEIN VALUES (2, '13', 900, 0.5, 110, 6.1, 61000);

-- Organism search: a strain of M. pneumoniae known only by its collection number, not a recommended
-- name, which a search with the alternative names box unchecked leaves out
INSERT INTO BIOCHEMOBJNAME (NAMEOFBIOCHEMOBJ, NAME, NAMETYPE) VALUES (413, 'ATCC 15531', 'Synonym');
INSERT INTO INDIVIDORGANISM VALUES (3, 1, 413);
